// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

// Account and scopes of a client.
public final class x {
    private final Account account;
    private final Set<String> scopes;

    public x(Account account, Set<String> scopes) {
        this.account = account;
        this.scopes = scopes;
    }

    public Account b() {
        return account;
    }

    public Set<String> e() {
        return scopes;
    }
}
