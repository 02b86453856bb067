/*
 * Stand-in for the Bluetooth receipt-printer library (net.posprinter), which no registry serves:
 * ESC/POS commands for a 76 mm printer.
 */
package net.posprinter.utils;

public class DataForSendToPrinterPos76 {
    /** LF: prints the buffer and feeds one line. */
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0A};
    }
}
