/*
 * Carries a training process with its name, version and update content, plus an uploaded file as a
 * Spring MultipartFile. Version is a primitive int, so it reads 0 when never set.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

import org.springframework.web.multipart.MultipartFile;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class TrainingProcessDto extends BaseDto {
    private static final long serialVersionUID = 1L;
    String processId;
    String processName;
    int version;
    String contentUpdate;
    MultipartFile fileProcess;
}
