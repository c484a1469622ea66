package ib.player.models;

import java.io.Serializable;

/** Serializable holder for a stream's "tags" object; no member of it is read yet. */
public class TagsEntity implements Serializable {
}
