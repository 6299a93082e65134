package com.alvolia.interfaces;

/**
 * Hands the implementer the failure's message; no parsed model is provided.
 */
public interface IFailResponse {
    void failResponse(String message);
}
