package mabeijianxi.camera.model;

/** Stand-in for the outside small-video recording library (plain): an encoder setting. */
public class BaseMediaBitrateConfig {
    protected String velocity;

    public BaseMediaBitrateConfig setVelocity(String velocity) {
        this.velocity = velocity;
        return this;
    }
}
