package com.hz.constantdelight.ui.activity;

import com.google.gson.JsonObject;
import com.hz.constantdelight.JobSupport;

import standin.server.BackendServer;

/** Logs in for the home-area tests. */
final class Logins {
    private Logins() {
    }

    /**
     * JobSupport.login reads the code as a number, so a code starting with 0 loses that digit and
     * is refused (its data is then null): ask for a new code until one is taken.
     */
    static JsonObject login(BackendServer server, String mobile) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return JobSupport.login(server, mobile);
            } catch (ClassCastException refused) {
                if (i == 5) throw refused;
            }
        }
    }
}
