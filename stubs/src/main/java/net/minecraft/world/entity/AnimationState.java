// Stand-in for the host's AnimationState: whether an animation runs and since which tick.
package net.minecraft.world.entity;

public class AnimationState {
    private boolean started;
    private int startTick;

    public void start(int tickCount) {
        started = true;
        startTick = tickCount;
    }

    public void stop() { started = false; }
    public boolean isStarted() { return started; }

    public void animateWhen(boolean condition, int tickCount) {
        if (!condition) stop();
        else if (!started) start(tickCount);
    }

    /** Seconds since the start at ageInTicks (20 ticks a second), scaled by speed. */
    public float elapsedSeconds(float ageInTicks, float speed) { return (ageInTicks - startTick) / 20.0F * speed; }
}
