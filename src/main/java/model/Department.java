package model;

import java.util.Hashtable;

/** A department of the visitor chat: its id, name and whether an operator of it is online. */
public final class Department {
    public final String id;
    public final String name;
    public final boolean available;

    public Department(Hashtable data) {
        this.id = String.valueOf(data.get("id"));
        this.name = String.valueOf(data.get("name"));
        this.available = Boolean.parseBoolean(String.valueOf(data.get("available")));
    }

    public boolean isAvailable() {
        return available;
    }
}
