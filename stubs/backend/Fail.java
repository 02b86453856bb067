// Stands in for the shop's backend: a refused request, answered {"status":"ERROR","message":reason}.
package backend;

public class Fail extends Exception {
    public Fail(String reason) {
        super(reason);
    }
}
