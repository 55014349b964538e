/*
 * Mutable holder of the settings a loader group is built from: position id, priority, ad type,
 * worker and its params, Android context, data key, an optional listener and a source type.
 * Callers fill it through setters and pass it to a group constructor such as AdShowLoader's.
 * equals and hashCode cover all nine fields, so configs with equal values act as the same key in
 * hash-based collections. Changing a field after such use also changes the hash.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.StringHelper;

public class AdLoaderConfig {
  private String positionId;
  private int priority;
  private String adType;
  private AdWorkerParams workerParams;
  private AdWorker adWorker;
  private Context context;
  private String dataKey;
  /**
   * May stay null. equals treats a null listener as matching only another null listener.
   */
  @Nullable
  private IAdListener2 listener;
  /**
   * Has a setter but no getter. It is read only by equals, hashCode and toString.
   */
  private int sourceType;

  /**
   * Leaves every reference field null and priority and sourceType at 0 until the setters run.
   */
  public AdLoaderConfig() {
  }

  public void setPositionId(String positionId) {
    this.positionId = positionId;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setWorkerParams(AdWorkerParams workerParams) {
    this.workerParams = workerParams;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof AdLoaderConfig)) {
      return false;
    } else {
      AdLoaderConfig other = (AdLoaderConfig)o;
      if (this.getPriority() != other.getPriority()) {
        return false;
      } else if (this.sourceType != other.sourceType) {
        return false;
      } else {
        // The labelled block works as a jump. Breaking out on a match skips the return false,
        // which gives the same null-safe test that is written out directly for positionId.
        label79: {
          Object this$adWorker = this.getAdWorker();
          Object other$adWorker = other.getAdWorker();
          if (this$adWorker == null) {
            if (other$adWorker == null) {
              break label79;
            }
          } else if (this$adWorker.equals(other$adWorker)) {
            break label79;
          }

          return false;
        }

        Object this$positionId = this.getPositionId();
        Object other$positionId = other.getPositionId();
        if (this$positionId == null) {
          if (other$positionId != null) {
            return false;
          }
        } else if (!this$positionId.equals(other$positionId)) {
          return false;
        }

        Object this$listener = this.getListener();
        Object other$listener = other.getListener();
        if (this$listener == null) {
          if (other$listener != null) {
            return false;
          }
        } else if (!this$listener.equals(other$listener)) {
          return false;
        }

        Object this$context = this.getContext();
        Object other$context = other.getContext();
        if (this$context == null) {
          if (other$context != null) {
            return false;
          }
        } else if (!this$context.equals(other$context)) {
          return false;
        }

        // Same jump pattern as for adWorker, applied to workerParams.
        label58: {
          Object this$workerParams = this.getWorkerParams();
          Object other$workerParams = other.getWorkerParams();
          if (this$workerParams == null) {
            if (other$workerParams == null) {
              break label58;
            }
          } else if (this$workerParams.equals(other$workerParams)) {
            break label58;
          }

          return false;
        }

        Object this$dataKey = this.getDataKey();
        Object other$dataKey = other.getDataKey();
        if (this$dataKey == null) {
          if (other$dataKey != null) {
            return false;
          }
        } else if (!this$dataKey.equals(other$dataKey)) {
          return false;
        }

        Object this$adType = this.getAdType();
        Object other$adType = other.getAdType();
        if (this$adType == null) {
          if (other$adType != null) {
            return false;
          }
        } else if (!this$adType.equals(other$adType)) {
          return false;
        }

        return true;
      }
    }
  }

  public Context getContext() {
    return this.context;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = result * 59 + this.getPriority();
    result = result * 59 + this.sourceType;
    Object $adWorker = this.getAdWorker();
    result = result * 59 + ($adWorker == null ? 43 : $adWorker.hashCode());
    Object $positionId = this.getPositionId();
    result = result * 59 + ($positionId == null ? 43 : $positionId.hashCode());
    Object $listener = this.getListener();
    result = result * 59 + ($listener == null ? 43 : $listener.hashCode());
    Object $context = this.getContext();
    result = result * 59 + ($context == null ? 43 : $context.hashCode());
    Object $workerParams = this.getWorkerParams();
    result = result * 59 + ($workerParams == null ? 43 : $workerParams.hashCode());
    Object $dataKey = this.getDataKey();
    result = result * 59 + ($dataKey == null ? 43 : $dataKey.hashCode());
    Object $adType = this.getAdType();
    result = result * 59 + ($adType == null ? 43 : $adType.hashCode());
    return result;
  }

  public String getPositionId() {
    return this.positionId;
  }

  public void setListener(@Nullable IAdListener2 listener) {
    this.listener = listener;
  }

  public void setDataKey(String dataKey) {
    this.dataKey = dataKey;
  }

  public int getPriority() {
    return this.priority;
  }

  public void setAdWorker(AdWorker adWorker) {
    this.adWorker = adWorker;
  }

  public void setAdType(String adType) {
    this.adType = adType;
  }

  public String getDataKey() {
    return this.dataKey;
  }

  public AdWorker getAdWorker() {
    return this.adWorker;
  }

  public String getAdType() {
    return this.adType;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public AdWorkerParams getWorkerParams() {
    return this.workerParams;
  }

  @Nullable
  public IAdListener2 getListener() {
    return this.listener;
  }

  public void setSourceType(int sourceType) {
    this.sourceType = sourceType;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
    builder.append(this.adWorker).append(StringDecoder.decode(""));
    StringHelper.appendIntAndDecoded(builder, this.priority, "");
    StringHelper.appendDecodedPair(builder, this.positionId, "");
    builder.append(this.listener).append(StringDecoder.decode("")).append(this.getContext()).append(StringDecoder.decode(""));
    builder.append(this.workerParams).append(StringDecoder.decode(""));
    StringHelper.appendDecodedPair(builder, this.dataKey, "");
    StringHelper.appendIntAndDecoded(builder, this.sourceType, "");
    builder.append(this.adType).append(StringDecoder.decode(""));
    return builder.toString();
  }
}
