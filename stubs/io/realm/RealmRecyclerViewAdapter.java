/*
 * Stand-in for io.realm.RealmRecyclerViewAdapter (realm-android-adapters), which no registry here
 * serves: a RecyclerView adapter over stored objects. The data are live results, so the item count
 * and rows always follow the store; the stand-in store sends no change events, so autoUpdate adds
 * nothing and the caller notifies the adapter after a change.
 */
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        adapterData = data;
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    @Override
    public int getItemCount() {
        return adapterData.size();
    }
}
