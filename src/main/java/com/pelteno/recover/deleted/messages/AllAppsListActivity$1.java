/*
 * Gson TypeToken whose getType yields the generic type ArrayList<String>.
 */
package com.pelteno.recover.deleted.messages;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AllAppsListActivity$1 extends TypeToken<ArrayList<String>> {
    public AllAppsListActivity$1() {
    }
}
