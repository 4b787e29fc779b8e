package com.bravino.code.util;

/**
 * Byte helpers for building printer commands.
 */
public class DataUtils {

    /**
     * Joins the arrays, in order, into one new array (e.g. a command prefix followed by the text
     * bytes).
     */
    public static byte[] byteArraysToBytes(byte[][] data) {
        int length = 0;
        for (byte[] part : data)
            length += part.length;
        byte[] send = new byte[length];
        int offset = 0;
        for (byte[] part : data) {
            System.arraycopy(part, 0, send, offset, part.length);
            offset += part.length;
        }
        return send;
    }
}
