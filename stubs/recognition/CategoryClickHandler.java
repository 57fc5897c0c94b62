// Stand-in for zagum SpeechRecognitionView (not on Maven Central): interpolation-finished listener holding its view.
package recognition;

public class CategoryClickHandler {
    public Object view;
}
