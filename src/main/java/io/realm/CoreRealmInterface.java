/*
 * Declares get/set accessors for a record carrying a name, title, label, category and file name.
 * It also holds path, url, image url and thumbnail strings, a width, height and sort order, a
 * pinned flag and a linked PhotoRecord. Like the other record interfaces here, it adds a local id,
 * a remote id and created/updated flags.
 */
package io.realm;

import com.welravia.mainapp.core.model.PhotoRecord;

public interface CoreRealmInterface {

    public void setWidth(Integer width);

    public String getLabel();
    public void setLabel(String label);

    public String getPath();
    public void setPath(String path);

    public String getFileName();
    public void setFileName(String fileName);

    public String getCategory();
    public void setCategory(String category);

    /**
     * Width, height and sort order are Integer, so each may be null where a primitive could not.
     */
    public Integer getHeight();

    public boolean isPinned();
    public void setPinned(boolean pinned);

    public String getUrl();
    public void setUrl(String url);

    public String getName();

    public void setName(String name);

    public Integer getWidth();

    public String getTitle();

    public void setTitle(String title);

    public String getRemoteId();
    public void setRemoteId(String id);

    public String getLocalId();
    public void setLocalId(String localId);

    public String getThumbnail();

    public void setThumbnail(String thumbnail);

    public String getImageUrl();

    public void setHeight(Integer height);

    /**
     * The PhotoRecord is a single linked object, set and read as a whole.
     */
    public void setPhotoRecord(PhotoRecord photoRecord);

    public PhotoRecord getPhotoRecord();

    public void setImageUrl(String imageUrl);

    public Integer getSortOrder();

    public void setSortOrder(Integer sortOrder);

    public boolean getIsUpdated();
    public void setIsUpdated(boolean bool);

    public boolean getIsCreated();
    public void setIsCreated(boolean bool);
}
