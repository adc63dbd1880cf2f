/*
 * Mutable slot for one CameraSettings reference, null until assigned.
 */
package app.camera2;

import cameraimpl.CameraSettings;

public final class ConfigHolder {
    public CameraSettings config;
}
