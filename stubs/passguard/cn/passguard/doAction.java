/* Stand-in for the PassGuard bank secure keyboard SDK (cn.passguard), which no registry serves: only the members this app calls. */
package cn.passguard;

/** Action run when the secure keyboard is shown or hidden (the name is the SDK's own). */
public interface doAction {

    void doActionFunction();
}
