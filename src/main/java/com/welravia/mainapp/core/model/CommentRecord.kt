package com.welravia.mainapp.core.model

/** The comment part of the legacy building data; BuildingDetails accepts it and keeps nothing of it. */
class CommentRecord
