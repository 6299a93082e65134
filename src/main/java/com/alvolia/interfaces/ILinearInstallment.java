package com.alvolia.interfaces;

/**
 * The picked row: its id, name and value, and its position.
 */
public interface ILinearInstallment {
    void linearInstallment(String id, String name, String value, int position);

}
