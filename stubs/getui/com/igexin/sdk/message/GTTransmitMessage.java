/* Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves: only the members this app calls. */
package com.igexin.sdk.message;

/** A pass-through message; payload is its raw body (never made: the stand-in push channel sends none). */
public class GTTransmitMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
