package com.quatatix.vivatb.core.api;

/**
 * Privacy data handed to the SDK configuration.
 */
public interface IPrivacyData {
}
