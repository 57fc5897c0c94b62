// Stand-in for ConstraintLayout Carousel (not on the class path): A = its motion layout, w = set progress.
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public Motion A = new Motion();

    public static class Motion {
        public float progress;

        public void w(int progress) {
            this.progress = progress;
        }
    }
}
