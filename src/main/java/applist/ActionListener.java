/*
 * Receives the downloaded list body as one UTF-8 string, on AppConfig's worker thread.
 */
package applist;

/**
 * Told the body of the app list that AppConfig fetched.
 */
public interface ActionListener {
    void onListLoaded(String json);
}
