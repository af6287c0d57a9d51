package refresh;

/**
 * What a widget list refresher does when the image views' list lambdas (ImageFactoryLambda and
 * ImageUpdateLambda, their kinds other than 0) run: it refreshes the list. No file builds those kinds.
 */
public interface ImageRefresher {
    void refresh();
}
