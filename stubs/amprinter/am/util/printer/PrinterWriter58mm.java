/*
 * Stand-in for the receipt-printer helper library (am.util.printer), which no registry serves:
 * the writer for 58 mm paper (384 dots a line).
 */
package am.util.printer;

public class PrinterWriter58mm extends PrinterWriter {
    public PrinterWriter58mm(int parting, int width) {
        super(parting, width);
    }

    @Override
    protected int getPaperWidth() {
        return 384;
    }
}
