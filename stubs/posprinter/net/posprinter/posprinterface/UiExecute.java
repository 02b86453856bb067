/*
 * Stand-in for the Bluetooth receipt-printer library (net.posprinter), which no registry serves:
 * the callback a printer-service call reports to.
 */
package net.posprinter.posprinterface;

public interface UiExecute {
    void onsucess();

    void onfailed();
}
