package com.bravino.code.mvp.bleprint;

/**
 * Shared constants of the Bluetooth receipt printer: user texts (replaced from string resources
 * by MainActivity), the message WorkService sends to registered handlers, and the command codes
 * and Bundle keys of WorkService.workThread.handleCmd.
 */
public class Global {

    // Texts shown by the printer screens.
    public static String toast_success = "连接成功";
    public static String toast_fail = "连接失败";
    public static String toast_notconnect = "请先连接打印机";
    public static String toast_usbpermit = "请允许访问USB设备";
    public static String toast_connecting = "正在连接";

    /** Result of connectBt: arg1 is 1 when connected, 0 when not. */
    public static final int MSG_WORKTHREAD_SEND_CONNECTBTRESULT = 100005;

    /** Raw bytes: BYTESPARA1 data, INTPARA1 offset, INTPARA2 number of bytes. */
    public static final int CMD_WRITE = 100100;
    /**
     * Text line: STRPARA1 text, STRPARA2 charset name (e.g. "GBK"), INTPARA1 horizontal start in
     * dots, INTPARA2 width and INTPARA3 height multiplier (0 normal, 1 double ... 7).
     */
    public static final int CMD_POS_STEXTOUT = 100110;
    /** Alignment of the following lines: INTPARA1 0 left, 1 centre, 2 right. */
    public static final int CMD_POS_SALIGN = 100112;

    public static final String BYTESPARA1 = "bytespara1";
    public static final String INTPARA1 = "intpara1";
    public static final String INTPARA2 = "intpara2";
    public static final String INTPARA3 = "intpara3";
    public static final String STRPARA1 = "strpara1";
    public static final String STRPARA2 = "strpara2";
}
