// Stand-in for the User Messaging Platform's FormError, the type of the failure listener's
// argument. Consent is never required here, so none is ever made.
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
