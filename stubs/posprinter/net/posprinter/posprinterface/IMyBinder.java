/*
 * Stand-in for the Bluetooth receipt-printer library's service binder (net.posprinter), which no
 * registry serves. The app keeps the bound printer service in YphUtil.binder.
 */
package net.posprinter.posprinterface;

public interface IMyBinder {
    void connectBtPort(String address, UiExecute execute);

    void acceptdatafromprinter(UiExecute execute);

    void writeDataByYouself(UiExecute execute, ProcessData processData);
}
