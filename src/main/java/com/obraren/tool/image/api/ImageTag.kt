/*
 * Declares an empty marker interface with no members.
 */
package com.obraren.tool.image.api

interface ImageTag
