package com.pelteno.recover.deleted.messages;

/**
 * Marker interface without members.
 */
public interface ComponentMarker {
}
