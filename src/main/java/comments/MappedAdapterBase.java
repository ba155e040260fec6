/*
 * Item binder that translates each position through a PositionMapper before handing it to bindItem
 * or unbindItem, and turns prepare() into onBindRequested(). bind and unbind are final, so
 * subclasses change behaviour only through the protected hooks.
 */
package comments;

import android.view.View;

import ad.PositionMapper;

import rl.ItemBinder;

public class MappedAdapterBase implements ItemBinder {

    /**
     * Starts as null. setPositionMapper must be called before bind or unbind.
     */
    private PositionMapper positionMapper;

    @Override
    public final void bind(View view, int position) {
       // The hook receives the mapped position, never the raw one.
       bindItem(view, positionMapper.toMappedPosition(position));
    }

    @Override
    public void prepare() {
        onBindRequested();
    }

    @Override
    public final void unbind(View view, int position) {
        unbindItem(view, positionMapper.toMappedPosition(position));
    }

    protected void unbindItem(View view, int mappedPosition) {
        //to be overriden in a subclass
        throw null;
    }

    protected void bindItem(View view, int mappedPosition) {
        //to be overriden in a subclass
        throw null;
    }

    protected void onBindRequested() {
        //to be overriden in a subclass
        throw null;
    }

    public void setPositionMapper(PositionMapper positionMapper) {
        this.positionMapper = positionMapper;
    }
}
