// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.plus.internal;

public final class PlusSession {
    public PlusSession(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures, String packageNameForAuth, String callingPackageName, String applicationName, PlusCommonExtras extras) {
    }
}
