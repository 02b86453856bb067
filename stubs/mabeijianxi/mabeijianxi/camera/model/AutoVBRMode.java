package mabeijianxi.camera.model;

/** Stand-in for the outside small-video recording library (plain): variable bit rate. */
public class AutoVBRMode extends BaseMediaBitrateConfig {
}
