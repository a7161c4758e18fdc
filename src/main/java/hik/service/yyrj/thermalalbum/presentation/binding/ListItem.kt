package hik.service.yyrj.thermalalbum.presentation.binding

/**
 * Marks the album's list entries (an album and a date group of albums).
 */
interface ListItem
