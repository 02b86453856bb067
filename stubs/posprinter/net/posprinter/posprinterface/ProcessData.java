/*
 * Stand-in for the Bluetooth receipt-printer library (net.posprinter), which no registry serves:
 * the caller's hook that builds the bytes to send.
 */
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
