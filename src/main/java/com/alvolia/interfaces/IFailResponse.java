package com.alvolia.interfaces;

/**
 * Hands the implementer one String response; no parsed model is provided.
 */
public interface IFailResponse {
    void failResponse(String responsePayment);
}
