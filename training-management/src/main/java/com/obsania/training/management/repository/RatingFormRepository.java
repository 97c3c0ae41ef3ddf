/*
 * Fetches a single rating form by its string form id and returns null when none matches; other
 * access comes from JpaRepository.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.RatingForm;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RatingFormRepository extends JpaRepository<RatingForm, Long> {
    RatingForm findByRatingFormId(String ratingFormId);
}
