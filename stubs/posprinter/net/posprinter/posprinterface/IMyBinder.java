/*
 * Stand-in for the Bluetooth receipt-printer library's service binder (net.posprinter), which no
 * registry serves. Only the type is here so far: the app keeps the bound printer service in
 * YphUtil.binder; the members the printing screens call belong to the printer stand-in.
 */
package net.posprinter.posprinterface;

public interface IMyBinder {
}
