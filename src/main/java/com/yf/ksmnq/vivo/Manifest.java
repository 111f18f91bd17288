/*
 * Declares the custom permission name strings used by the app's manifest, keyed by permission
 * name.
 */
package com.yf.ksmnq.vivo;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.yf.ksmnq.vivo.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN = "com.yf.ksmnq.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
