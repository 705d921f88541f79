// Stand-in for the host's licence check: it always refuses.
package com.fr.general;

public enum VT4FR {
    SCHEDULE;

    public boolean support() {
        return false;
    }
}
