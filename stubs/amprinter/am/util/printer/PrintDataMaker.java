/*
 * Stand-in for the receipt-printer helper library (am.util.printer), which no registry serves:
 * what builds the bytes of one print job.
 */
package am.util.printer;

import java.util.List;

public interface PrintDataMaker {
    List<byte[]> getPrintData(int type);
}
