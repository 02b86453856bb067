// Stands in for the shop's backend (no such server can be had here): one endpoint handler.
package backend;

/** Handles one endpoint; returns the reply's "message" payload, or throws Fail for an ERROR reply. */
@FunctionalInterface
public interface Api {
    Object handle(Req r) throws Fail;
}
