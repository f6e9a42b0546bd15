package com.gartetix.companyapp.view;

/**
 * Declares no methods, so implementations need no code.
 */
public interface ExpandTabCallback {
}
