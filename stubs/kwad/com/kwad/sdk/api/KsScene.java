/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.kwad.sdk.api;

/** An ad placement (position id) to load. */
public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
