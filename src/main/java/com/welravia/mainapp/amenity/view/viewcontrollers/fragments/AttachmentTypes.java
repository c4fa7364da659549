package com.welravia.mainapp.amenity.view.viewcontrollers.fragments;

public final class AttachmentTypes {
  public static final String[] pdfExtensions = new String[]{"pdf"};
  /**
   * Extensions are lowercase and carry no leading dot.
   */
  public static final String[] imageExtensions = new String[]{"jpg", "jpeg", "png", "avif", "webp", "bmp", "gif"};
  public static final String[] documentExtensions = new String[]{"doc", "docx", "xls", "xlsx"};

  /**
   * The getters return the shared static arrays, so callers must not write into them.
   */
  public static final String[] getDocumentExtensions() {
    return documentExtensions;
  }

  public static final String[] getImageExtensions() {
    return imageExtensions;
  }

  public static final String[] getPdfExtensions() {
    return pdfExtensions;
  }
}
