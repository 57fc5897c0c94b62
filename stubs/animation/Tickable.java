// Stand-in for zagum SpeechRecognitionView (not on Maven Central): BarParamsAnimator.
package animation;

public interface Tickable {
    void tick();
}
