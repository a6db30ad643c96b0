package com.pelteno.recover.deleted.messages;

/**
 * Has no members; implementing it adds no methods to a class.
 */
public interface FragmentEntryPoint {
}
