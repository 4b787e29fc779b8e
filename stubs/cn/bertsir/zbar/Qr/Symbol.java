// Stand-in for QrCodeScan / zbar (cn.bertsir.zbar), not the real library: only the members this project calls.
package cn.bertsir.zbar.Qr;

/**
 * Process-wide decoder settings, set by the scanning screen before the camera starts.
 */
public final class Symbol {

    /** Which code families to look for. */
    public static int scanType;
    /** zbar symbology number of the barcode format to look for. */
    public static int scanFormat;
    /** Whether only the centre of the frame is decoded. */
    public static boolean is_only_scan_center;

    private Symbol() {
    }
}
