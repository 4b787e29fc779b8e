// Stand-in for QrCodeScan / zbar (cn.bertsir.zbar), not the real library: only the members this project calls.
package cn.bertsir.zbar;

/**
 * Receives the text of a decoded code.
 */
public interface ScanCallback {
    void onScanResult(String result);
}
