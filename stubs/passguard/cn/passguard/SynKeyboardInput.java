/* Stand-in for the PassGuard bank secure keyboard SDK (cn.passguard), which no registry serves: only the members this app calls. */
package cn.passguard;

/** Told of every key typed into a PassGuardEdit: the characters, or "backspace" for a deletion. */
public interface SynKeyboardInput {

    void synKeyboardInput(String input);
}
