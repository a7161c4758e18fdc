/*
 * Turns a layout id and an inflated root view into the binding object for that layout. A static
 * table maps each known layout id to an index from 1 to 7. getDataBinder looks the id up and
 * requires the view to carry a tag. It builds the binding class paired with that index only when
 * the tag equals the expected layout string, and throws otherwise. Ids not in the table give null,
 * and collectDependencies lists three more mappers in a fixed order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.albumhorizon.AlbumHorizonBindingImpl;
import app.databinding.albumhorizon.AlbumItemBindingImpl;
import app.databinding.albumhorizon.ImageItemBinding;
import app.databinding.albumhorizon.PhotoPreviewBinding;
import app.databinding.albumhorizon.PresenterBindingImpl;
import app.databinding.albumhorizon.SelectItemBinding;
import app.databinding.albumhorizon.VideoPlayerBinding;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Holds layout id to index 1..7 for the switch in getDataBinder; the initial capacity of 7
   * matches the seven puts below. Index 0 is never stored, because SparseIntArray.get returns 0
   * for an absent key and getDataBinder reads 0 as an unknown layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static{
    // Each index stored here must have a matching case in the single-view getDataBinder; an index
    // with no case would fall out of the switch and return null.
    layoutIds.put(LayoutResources.album_horizontal_fragment, 1);
    layoutIds.put(LayoutResources.empty_footer, 2);
    layoutIds.put(LayoutResources.fragment_image_manager, 3);
    layoutIds.put(LayoutResources.pager_item_picture, 4);
    layoutIds.put(LayoutResources.pager_item_video, 5);
    layoutIds.put(LayoutResources.rv_item_album, 6);
    layoutIds.put(LayoutResources.rv_item_album_date, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // For example, an id absent from the table gives 0, skips the whole block and returns null,
    // while the id of rv_item_album gives 6 and reaches case 6.
    final int localizedLayoutIndex = layoutIds.get(layoutId);
    if (localizedLayoutIndex > 0) {
      // The tag is read only once the layout is known, so an untagged view with an unknown layout
      // id still returns null instead of throwing.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutIndex) {
        case  1: {
          // The tag must be exactly this string; a view from another layout, or a tag of another
          // type, fails equals and reaches the throw, so no binding is built over a view of the
          // wrong shape.
          if ("layout/album_horizontal_fragment_0".equals(tag)) {
            return new AlbumHorizonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_horizontal_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/empty_footer_0".equals(tag)) {
            return new PresenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_footer is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_image_manager_0".equals(tag)) {
            return new AlbumItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_manager is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/pager_item_picture_0".equals(tag)) {
            return new PhotoPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_picture is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/pager_item_video_0".equals(tag)) {
            return new VideoPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pager_item_video is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/rv_item_album_0".equals(tag)) {
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_album is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/rv_item_album_date_0".equals(tag)) {
            return new SelectItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_album_date is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id has no entry in this mapper's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Null or empty input returns before views[0] is read, which would otherwise throw an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table check as the single-view method: 0 means the layout id is not one of the seven
    // entries.
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call, always in this order of three.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.res.ModuleBindingMapper());
    result.add(new app.ui.ids.SharedBindingMapper());
    return result;
  }
}
