/*
 * Two row events with no default bodies, so every implementer must handle both.
 */
package callback;

/**
 * Row events of the my-likes list.
 */
public interface MyLikeListener {
    void onPoiClick(int position);

    void onItemRemoved(int position);
}
